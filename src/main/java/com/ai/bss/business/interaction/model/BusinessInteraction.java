/*
 * JPA entity for the parent record a saved item points to through interactionId, holding the same
 * operator and done time as that item.
 */
package com.ai.bss.business.interaction.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Data;

@Data
@Entity
public class BusinessInteraction {
    @Id
    @GeneratedValue
    private Long interactionId;
    private String opId;
    private String opName;
    private Date doneDate;
}
