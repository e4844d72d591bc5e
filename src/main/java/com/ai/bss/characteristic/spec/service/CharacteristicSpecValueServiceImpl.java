/*
 * Resolves display text by reading the spec value row for a spec id and stored value through the
 * injected repository.
 */
package com.ai.bss.characteristic.spec.service;

import com.ai.bss.characteristic.spec.model.CharacteristicSpecValue;
import com.ai.bss.characteristic.spec.repository.CharacteristicSpecValueRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CharacteristicSpecValueServiceImpl implements CharacteristicSpecValueService {

    @Autowired
    CharacteristicSpecValueRepository characteristicSpecValueRepository;

    @Override
    public String findBusinessSpecValueDisplayValue(Long specId, String value) {
        CharacteristicSpecValue specValue = characteristicSpecValueRepository.findBySpecIdAndSpecValue(specId, value);
        // A missing row yields null instead of throwing: with only (401003, CUST, Customer)
        // stored, (401003, "CUST") returns "Customer" and (401003, "ACCT") returns null.
        return specValue == null ? null : specValue.getDisplayValue();
    }
}
