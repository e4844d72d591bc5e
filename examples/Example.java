/*
 * Drives the interaction service end to end from a Spring Boot context. It seeds two
 * characteristic spec values so listings can show display names, and puts an operator session on
 * SessionManager so saves are stamped with that operator. It then records two ADD items on CUST
 * targets, lists by target id, fetches by interaction id, deletes, and fetches again, printing
 * each result.
 */
import com.ai.abc.core.session.*;
import com.ai.bss.Application;
import com.ai.bss.business.interaction.model.BusinessInteractionItem;
import com.ai.bss.business.interaction.model.dto.BusinessInteractionItemValue;
import com.ai.bss.characteristic.spec.model.CharacteristicSpecValue;
import com.ai.bss.characteristic.spec.repository.CharacteristicSpecValueRepository;
import com.ai.bss.bussiness.interaction.service.BusinessInteractionItemService;
import com.ai.bss.infrastructure.protocol.PageInfo;
import org.springframework.boot.SpringApplication;

public class Example {
    public static void main(String[] args) {
        var context = SpringApplication.run(Application.class, args);
        var service = context.getBean(BusinessInteractionItemService.class);
        // Each row is (spec id, stored value, display value); listings map type CUST to Customer
        // and action ADD to Add through these rows, and a value with no row shows as null.
        for (String[] row : new String[][] {{"401003", "CUST", "Customer"}, {"401004", "ADD", "Add"}}) {
            CharacteristicSpecValue value = new CharacteristicSpecValue();
            value.setSpecId(Long.valueOf(row[0]));
            value.setSpecValue(row[1]);
            value.setDisplayValue(row[2]);
            context.getBean(CharacteristicSpecValueRepository.class).save(value);
        }
        // The session must be in place before saving, because the save takes the operator id and
        // name from it.
        Session session = new Session();
        session.setSessionContext(new SessionContext());
        session.getSessionContext().setOperatorId("op1");
        session.getSessionContext().setOperatorName("Alice");
        SessionManager.getInstance().setSession(session);
        BusinessInteractionItem item = null;
        for (String id : new String[] {"1002", "1001"}) {
            item = new BusinessInteractionItem();
            item.setTargetObjectType("CUST");
            item.setTargetObjectId(id);
            item.setTargetObjectActionType("ADD");
            System.out.println("recorded: " + service.saveBusinessInteractionItem(item));
        }
        // Only targetObjectId is set; null fields add no condition, so this lists just the 1001
        // item and writes the match count into page.
        BusinessInteractionItemValue filter = new BusinessInteractionItemValue();
        filter.setTargetObjectId("1001");
        PageInfo page = new PageInfo();
        page.setPageSize(10);
        System.out.println("listed: " + service.findBusinessInteractionItem(filter, page) + ", total " + page.getTotalNumber());
        System.out.println("found: " + service.findBusinessInteractionItemByIntactId(item.getInteractionId()));
        service.deleteBusinessInteratcionItem(item.getInteractionItemId());
        System.out.println("after delete: " + service.findBusinessInteractionItemByIntactId(item.getInteractionId()));
    }
}
