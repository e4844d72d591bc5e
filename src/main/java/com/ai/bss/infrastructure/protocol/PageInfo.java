/*
 * Paging in and out: pageNumber and pageSize pick the page, and totalNumber receives the count of
 * all matches.
 */
package com.ai.bss.infrastructure.protocol;

import lombok.Data;

@Data
public class PageInfo {
    private int pageNumber;
    private int pageSize;
    private long totalNumber;
}
