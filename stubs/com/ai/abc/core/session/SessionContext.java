// Stand-in for the framework's session context: the signed-in operator's id and name.
package com.ai.abc.core.session;

import lombok.Data;

@Data
public class SessionContext {
    private String operatorId;
    private String operatorName;
}
