/*
 * Spring Data repository whose derived finder matches both spec id and stored value, giving null
 * when no row has that pair.
 */
package com.ai.bss.characteristic.spec.repository;

import com.ai.bss.characteristic.spec.model.CharacteristicSpecValue;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CharacteristicSpecValueRepository extends JpaRepository<CharacteristicSpecValue, Long> {

    CharacteristicSpecValue findBySpecIdAndSpecValue(Long specId, String specValue);
}
