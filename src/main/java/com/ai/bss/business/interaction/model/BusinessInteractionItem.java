/*
 * JPA entity for one recorded action on a target object, linked to its parent BusinessInteraction
 * by interactionId; Lombok's @Data supplies its accessors.
 */
package com.ai.bss.business.interaction.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Data;

@Data
@Entity
public class BusinessInteractionItem {
    @Id
    @GeneratedValue
    private Long interactionItemId;
    /**
     * Id of the parent BusinessInteraction row; lookups by interaction id go through this column.
     */
    private Long interactionId;
    private String targetObjectType;
    private String targetObjectId;
    private String targetObjectName;
    private String targetObjectActionType;
    private String opId;
    private String opName;
    private String originalData;
    private String currentData;
    /**
     * Stored as a full timestamp so items saved milliseconds apart still list newest first.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date doneDate;
}
