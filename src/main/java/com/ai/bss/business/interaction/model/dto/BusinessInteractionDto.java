/*
 * Flat view of an item returned by the service queries; intactId carries the parent interaction
 * id, and in listings type and action come back as display values where a spec value matches.
 */
package com.ai.bss.business.interaction.model.dto;

import java.util.Date;

import lombok.Data;

@Data
public class BusinessInteractionDto {
    private Long intactId;
    private String targetObjectType;
    private String targetObjectId;
    private String targetObjectName;
    private String targetObjectActionType;
    private String opId;
    private String opName;
    private String originalData;
    private String currentData;
    private Date doneDate;
}
