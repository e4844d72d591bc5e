/*
 * Contract for recording, listing, fetching and deleting interaction items. As the tests check, a
 * save also writes a parent interaction stamped with the session operator and the same time, and a
 * listing sorts newest first and writes its match count into the PageInfo.
 */
package com.ai.bss.bussiness.interaction.service;

import com.ai.bss.business.interaction.model.BusinessInteractionItem;
import com.ai.bss.business.interaction.model.dto.BusinessInteractionDto;
import com.ai.bss.business.interaction.model.dto.BusinessInteractionItemValue;
import com.ai.bss.infrastructure.protocol.PageInfo;

import java.util.List;

public interface BusinessInteractionItemService {

    BusinessInteractionItem saveBusinessInteractionItem(BusinessInteractionItem businessInteractionItem);

    void deleteBusinessInteratcionItem(Long interactionItemId);

    List<BusinessInteractionDto> findBusinessInteractionItem(BusinessInteractionItemValue businessInteractionItemValue, PageInfo pageInfo);

    BusinessInteractionDto findBusinessInteractionItemByIntactId(Long intactId);
}
