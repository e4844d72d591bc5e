import com.ai.abc.core.session.*;
import com.ai.bss.Application;
import com.ai.bss.business.interaction.model.BusinessInteractionItem;
import com.ai.bss.business.interaction.model.dto.BusinessInteractionItemValue;
import com.ai.bss.bussiness.interaction.service.BusinessInteractionItemService;
import com.ai.bss.characteristic.spec.model.CharacteristicSpecValue;
import com.ai.bss.characteristic.spec.repository.CharacteristicSpecValueRepository;
import com.ai.bss.infrastructure.protocol.PageInfo;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ApplicationContext;

public class Example {
    public static void main(String[] args) {
        ApplicationContext context = SpringApplication.run(Application.class, args);
        BusinessInteractionItemService service = context.getBean(BusinessInteractionItemService.class);
        CharacteristicSpecValueRepository specValues = context.getBean(CharacteristicSpecValueRepository.class);
        specValues.save(specValue(401003L, "CUST", "Customer"));
        specValues.save(specValue(401004L, "ADD", "Add"));
        SessionContext operator = new SessionContext();
        operator.setOperatorId("op1");
        operator.setOperatorName("Alice");
        Session session = new Session();
        session.setSessionContext(operator);
        SessionManager.getInstance().setSession(session);
        BusinessInteractionItem first = null;
        for (String id : new String[] {"1001", "1002"}) {
            BusinessInteractionItem item = new BusinessInteractionItem();
            item.setTargetObjectType("CUST");
            item.setTargetObjectId(id);
            item.setTargetObjectActionType("ADD");
            item = service.saveBusinessInteractionItem(item);
            System.out.println("recorded: " + item);
            first = first == null ? item : first;
        }
        BusinessInteractionItemValue filter = new BusinessInteractionItemValue();
        filter.setTargetObjectId("1001");
        PageInfo page = new PageInfo();
        page.setPageSize(10);
        System.out.println("listed: " + service.findBusinessInteractionItem(filter, page) + " of " + page.getTotalNumber());
        System.out.println("found: " + service.findBusinessInteractionItemByIntactId(first.getInteractionId()));
        service.deleteBusinessInteratcionItem(first.getInteractionItemId());
        System.out.println("after delete: " + service.findBusinessInteractionItemByIntactId(first.getInteractionId()));
    }

    static CharacteristicSpecValue specValue(Long specId, String value, String display) {
        CharacteristicSpecValue specValue = new CharacteristicSpecValue();
        specValue.setSpecId(specId);
        specValue.setSpecValue(value);
        specValue.setDisplayValue(display);
        return specValue;
    }
}
