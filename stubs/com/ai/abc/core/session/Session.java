// Stand-in for the framework's session: carries the operator's context.
package com.ai.abc.core.session;

import lombok.Data;

@Data
public class Session {
    private SessionContext sessionContext;
}
