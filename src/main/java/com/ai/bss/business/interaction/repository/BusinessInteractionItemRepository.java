/*
 * Spring Data repository for items; JpaSpecificationExecutor adds criteria queries, and
 * findByInteractionId is derived from its name to match the interactionId column, returning null
 * when no row matches.
 */
package com.ai.bss.business.interaction.repository;

import com.ai.bss.business.interaction.model.BusinessInteractionItem;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface BusinessInteractionItemRepository extends JpaRepository<BusinessInteractionItem, Long>,
        JpaSpecificationExecutor<BusinessInteractionItem> {

    BusinessInteractionItem findByInteractionId(Long interactionId);
}
