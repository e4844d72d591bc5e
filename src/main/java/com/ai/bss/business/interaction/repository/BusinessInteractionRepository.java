/*
 * Spring Data CRUD repository for parent BusinessInteraction rows, keyed by their generated id.
 */
package com.ai.bss.business.interaction.repository;

import com.ai.bss.business.interaction.model.BusinessInteraction;

import org.springframework.data.jpa.repository.JpaRepository;

public interface BusinessInteractionRepository extends JpaRepository<BusinessInteraction, Long> {
}
