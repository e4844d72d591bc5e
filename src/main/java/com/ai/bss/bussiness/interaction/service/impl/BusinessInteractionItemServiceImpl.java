/*
 * Records and reads business interaction items. Saving an item first persists a fresh parent
 * BusinessInteraction stamped with the current operator and time. It then links the item to the
 * parent's generated id and saves it in the same transaction. Queries build a JPA Specification
 * from optional filters and page the results newest first by doneDate. Each item becomes a
 * BusinessInteractionDto whose target object type and action type codes are replaced by display
 * values from CharacteristicSpecValueService.
 */
package com.ai.bss.bussiness.interaction.service.impl;

import com.ai.abc.core.annotations.EnableReplicating;
import com.ai.abc.core.session.SessionManager;
import com.ai.bss.business.interaction.model.BusinessInteraction;
import com.ai.bss.business.interaction.model.BusinessInteractionItem;
import com.ai.bss.business.interaction.model.dto.BusinessInteractionDto;
import com.ai.bss.business.interaction.model.dto.BusinessInteractionItemValue;
import com.ai.bss.business.interaction.repository.BusinessInteractionItemRepository;
import com.ai.bss.business.interaction.repository.BusinessInteractionRepository;
import com.ai.bss.bussiness.interaction.service.BusinessInteractionItemService;
import com.ai.bss.characteristic.spec.service.CharacteristicSpecValueService;
import com.ai.bss.infrastructure.protocol.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BusinessInteractionItemServiceImpl implements
        BusinessInteractionItemService {

    private static final Logger log = LoggerFactory.getLogger(BusinessInteractionItemServiceImpl.class);
    @Autowired
    BusinessInteractionItemRepository businessInteractionItemRepository;
    @Autowired
    CharacteristicSpecValueService characteristicSpecValueService;
    @Autowired
    BusinessInteractionRepository businessInteractionRepository;

    @Value("${uspa.service.operator.url:Empty}")
    private String uspaUrl;

    /**
     * Both saves run in one transaction, so a failure while saving the item also rolls back the
     * parent interaction saved just before it.
     */
    @Override
    @Transactional
    public BusinessInteractionItem saveBusinessInteractionItem(
            BusinessInteractionItem businessInteractionItem) {
        // One timestamp is shared so that the parent and the item carry the identical doneDate.
        Date nowDate = new Date();
        BusinessInteraction busParam = new BusinessInteraction();
        // Without a session the operator fields stay unset on the parent, and the item keeps
        // whatever operator values the caller supplied.
        if(SessionManager.getInstance().getSession() != null){
        	String operId = SessionManager.getInstance().getSession().getSessionContext().getOperatorId();
        	String operName = SessionManager.getInstance().getSession().getSessionContext().getOperatorName();
        	busParam.setOpId(operId);
        	busParam.setOpName(operName);
        	businessInteractionItem.setOpId(operId);
        	businessInteractionItem.setOpName(operName);
        }
        busParam.setDoneDate(nowDate);
        // The parent must be saved before the item because its generated interactionId is only
        // read from the saved result.
        BusinessInteraction result= businessInteractionRepository.save(busParam);
        businessInteractionItem.setDoneDate(nowDate);
        businessInteractionItem.setInteractionId(result.getInteractionId());
        return businessInteractionItemRepository.save(businessInteractionItem);
    }

    @Override
    public void deleteBusinessInteratcionItem(Long interactionItemId) {
        businessInteractionItemRepository.delete(interactionItemId);
    }

    @EnableReplicating
    @Override
    public List<BusinessInteractionDto> findBusinessInteractionItem(
            final BusinessInteractionItemValue businessInteractionItemValue , PageInfo pageInfo) {
        // Each filter is added only when its value is present; with no filters the empty
        // conjunction matches every item.
        Specification<BusinessInteractionItem> specification = new Specification<BusinessInteractionItem>() {

            public Predicate toPredicate(Root<BusinessInteractionItem> root,
                                         CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
                List<Predicate> predicates = new ArrayList<Predicate>();
                String startTime = businessInteractionItemValue.getStartTime();
                String endTime = businessInteractionItemValue.getEndTime();
                String targetObjectType = businessInteractionItemValue.getTargetObjectType();
                String targetObjectId = businessInteractionItemValue.getTargetObjectId();
                if (StringUtils.isNotBlank(startTime)) {
                    // Compares the string form of doneDate with the caller's bound, so the start
                    // and end times are compared as text rather than as dates.
                    predicates.add(criteriaBuilder.greaterThanOrEqualTo(root.get("doneDate").as(String.class), startTime));
                }
                if(StringUtils.isNotBlank(endTime)){
                    predicates.add(criteriaBuilder.lessThanOrEqualTo(root.get("doneDate").as(String.class), endTime));
                }
                if(StringUtils.isNotBlank(targetObjectType)){
                    predicates.add(criteriaBuilder.equal(root.get("targetObjectType"), targetObjectType));
                }
                // Unlike the other filters this checks only for null, so an empty targetObjectId
                // still adds an equality predicate against the empty string.
                if(targetObjectId != null){
                    predicates.add(criteriaBuilder.equal(root.get("targetObjectId"), targetObjectId));
                }
                return criteriaBuilder.and(predicates.toArray(new Predicate[predicates.size()]));
            }
        };
        Sort sort = new Sort(Sort.Direction.DESC,"doneDate");

        // The page number goes straight into PageRequest, which counts pages from zero, and
        // results are ordered by doneDate descending.
        Pageable pageable = new PageRequest(pageInfo.getPageNumber(),pageInfo.getPageSize(),sort);
        Page<BusinessInteractionItem> busPage = businessInteractionItemRepository.findAll(specification, pageable);
        // The total count is written back into the caller's PageInfo, since the returned list
        // holds only the current page.
        pageInfo.setTotalNumber(busPage.getTotalElements());
        List<BusinessInteractionDto> busDtoList = new ArrayList<BusinessInteractionDto>();
        for(BusinessInteractionItem busness: busPage.getContent()){
            busDtoList.add(getBusinessInteractionDto(busness));
        }
        return busDtoList;
    }

    @Override
    public BusinessInteractionDto  findBusinessInteractionItemByIntactId(Long intactId){
        BusinessInteractionItem  businessInteractionItem = businessInteractionItemRepository.findByInteractionId(intactId);
        // Returns null rather than throwing when no item has that interaction id.
        if(businessInteractionItem==null){
            return null;
        }
        return getBusinessInteractionDto(businessInteractionItem);

    }

    /**
     * Copies an item's fields into a new DTO; the two type codes go through
     * findBusinessSpecValueDisplayValue, so each converted item costs two extra service calls.
     */
    private BusinessInteractionDto getBusinessInteractionDto(BusinessInteractionItem busness){
        BusinessInteractionDto businessInteractionDto = new BusinessInteractionDto();
        businessInteractionDto.setIntactId(busness.getInteractionId());
        /**
         * 交互对象类型转换
         */
        String targetObjectTypeName= characteristicSpecValueService.findBusinessSpecValueDisplayValue(401003L, busness.getTargetObjectType());
        businessInteractionDto.setTargetObjectType(targetObjectTypeName);

        businessInteractionDto.setTargetObjectId(busness.getTargetObjectId());

        businessInteractionDto.setTargetObjectName(busness.getTargetObjectName());

        /**
         * 交互类型转换
         */
        String targetObjectActionTypeName= characteristicSpecValueService.findBusinessSpecValueDisplayValue(401004L, busness.getTargetObjectActionType());
        businessInteractionDto.setTargetObjectActionType(targetObjectActionTypeName);


        businessInteractionDto.setDoneDate(busness.getDoneDate());
        businessInteractionDto.setOpId(busness.getOpId());
        businessInteractionDto.setOpName(busness.getOpName());
        businessInteractionDto.setOriginalData(busness.getOriginalData());
        businessInteractionDto.setCurrentData(busness.getCurrentData());

        return businessInteractionDto;
    }

}
