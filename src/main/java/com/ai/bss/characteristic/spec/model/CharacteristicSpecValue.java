/*
 * JPA entity mapping a stored value under a spec id to the text shown for it; specValueId is
 * generated on save.
 */
package com.ai.bss.characteristic.spec.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Data;

@Data
@Entity
public class CharacteristicSpecValue {
    @Id
    @GeneratedValue
    private Long specValueId;
    private Long specId;
    private String specValue;
    private String displayValue;
}
