/*
 * Checks the item service inside the Spring context, with each test run in a transaction that is
 * rolled back, so seeded rows and saved items do not carry over. The save and list methods build
 * requests, and list turns each result into an "id:type:action" string. One PageInfo is reused so
 * tests can read the total it receives. The tests cover operator stamping from the session, the
 * parent interaction link, lookup by interaction id, deletion, and the filtering, paging and
 * ordering of listings.
 */
package com.ai.bss;

import static org.junit.Assert.*;

import com.ai.abc.core.session.*;
import com.ai.bss.business.interaction.model.*;
import com.ai.bss.business.interaction.model.dto.*;
import com.ai.bss.business.interaction.repository.*;
import com.ai.bss.bussiness.interaction.service.BusinessInteractionItemService;
import com.ai.bss.characteristic.spec.model.*;
import com.ai.bss.characteristic.spec.repository.*;
import com.ai.bss.infrastructure.protocol.PageInfo;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.transaction.annotation.Transactional;

@RunWith(SpringRunner.class)
@SpringBootTest
@Transactional
public class BusinessInteractionItemServiceTest {
    @Autowired
    BusinessInteractionItemService service;
    @Autowired
    BusinessInteractionRepository interactions;
    @Autowired
    CharacteristicSpecValueRepository specValues;
    PageInfo page = new PageInfo();

    BusinessInteractionItem save(String type, String id) throws Exception {
        // Pausing gives consecutive saves distinct done timestamps, which keeps the newest-first
        // order in listings deterministic.
        Thread.sleep(5);
        BusinessInteractionItem item = new BusinessInteractionItem();
        item.setTargetObjectType(type);
        item.setTargetObjectId(id);
        item.setTargetObjectActionType("ADD");
        return service.saveBusinessInteractionItem(item);
    }

    String list(int size, String start, String end, String type, String id) {
        BusinessInteractionItemValue filter = new BusinessInteractionItemValue();
        filter.setStartTime(start);
        filter.setEndTime(end);
        filter.setTargetObjectType(type);
        filter.setTargetObjectId(id);
        // Only the size is set; pageNumber stays 0, which the assertions treat as the first page,
        // and the service writes totalNumber back into this shared page.
        page.setPageSize(size);
        return service.findBusinessInteractionItem(filter, page).stream().map(dto -> dto.getTargetObjectId() + ":"
                + dto.getTargetObjectType() + ":" + dto.getTargetObjectActionType()).collect(Collectors.joining(","));
    }

    @Test
    public void recordsItemWithParentAndSessionOperator() throws Exception {
        Session session = new Session();
        session.setSessionContext(new SessionContext());
        session.getSessionContext().setOperatorId("op1");
        session.getSessionContext().setOperatorName("Bob");
        SessionManager.getInstance().setSession(session);
        BusinessInteractionItem item;
        try {
            item = save("CUST", "1001");
        } finally {
            SessionManager.getInstance().setSession(null);
        }
        // The expected format is the item's operator, then the parent's, each as id/name.
        assertEquals("op1/Bob op1/Bob", operators(item));
        item = save("CUST", "1002");
        assertEquals("null/null null/null", operators(item));
        assertNotNull(item.getInteractionItemId());
    }

    String operators(BusinessInteractionItem item) {
        // findOne loads the parent by the id the item points to; the done dates must match, so
        // item and parent carry one timestamp.
        BusinessInteraction parent = interactions.findOne(item.getInteractionId());
        assertEquals(item.getDoneDate(), parent.getDoneDate());
        return item.getOpId() + "/" + item.getOpName() + " " + parent.getOpId() + "/" + parent.getOpName();
    }

    @Test
    public void deletesItem() throws Exception {
        BusinessInteractionItem item = save("CUST", "1001");
        service.deleteBusinessInteratcionItem(item.getInteractionItemId());
        assertNull(service.findBusinessInteractionItemByIntactId(item.getInteractionId()));
    }

    @Test
    public void findsItemByInteractionId() throws Exception {
        BusinessInteractionItem item = save("CUST", "1001");
        BusinessInteractionDto found = service.findBusinessInteractionItemByIntactId(item.getInteractionId());
        assertEquals(item.getInteractionId(), found.getIntactId());
        assertEquals("1001", found.getTargetObjectId());
        // An id with no parent row gives null rather than an exception.
        assertNull(service.findBusinessInteractionItemByIntactId(-1L));
    }

    @Test
    public void listsFilteredPagedNewestFirstWithDisplayValues() throws Exception {
        for (String[] row : new String[][] {{"401003", "CUST", "Customer"}, {"401004", "ADD", "Add"}}) {
            CharacteristicSpecValue value = new CharacteristicSpecValue();
            value.setSpecId(Long.valueOf(row[0]));
            value.setSpecValue(row[1]);
            value.setDisplayValue(row[2]);
            specValues.save(value);
        }
        save("CUST", "1001");
        save("ACCT", "1002");
        // Blank strings add no condition, so both items list, with 1002 first as the newer. ACCT
        // has no spec row, so its type shows null, while CUST and ADD map to Customer and Add.
        assertEquals("1002:null:Add,1001:Customer:Add", list(10, "", " ", "", null));
        assertEquals(2, page.getTotalNumber());
        // Page size 1 keeps only the newest item, yet the total still counts both matches.
        assertEquals("1002:null:Add", list(1, null, null, null, null));
        assertEquals(2, page.getTotalNumber());
        assertEquals("1001:Customer:Add", list(10, null, null, "CUST", null));
        assertEquals("1002:null:Add", list(10, null, null, null, "1002"));
        // Items done now fall between 2000 and 2999, so both match; a start of 2999 or an end of
        // 2000 leaves nothing.
        assertEquals(2, list(10, "2000", "2999", null, null).split(",").length);
        assertEquals("", list(10, "2999", null, null, null) + list(10, null, "2000", null, null));
    }
}
