/*
 * Looks up the display text for a stored value under a spec id.
 */
package com.ai.bss.characteristic.spec.service;

public interface CharacteristicSpecValueService {

    String findBusinessSpecValueDisplayValue(Long specId, String value);
}
