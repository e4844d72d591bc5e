/*
 * Filter for listing items; null or blank fields add no condition, and startTime and endTime bound
 * the done date.
 */
package com.ai.bss.business.interaction.model.dto;

import lombok.Data;

@Data
public class BusinessInteractionItemValue {
    private String startTime;
    private String endTime;
    private String targetObjectType;
    private String targetObjectId;
}
