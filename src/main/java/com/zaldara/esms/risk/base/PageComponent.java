/*
 * Holds one page of query results with its page number, page size and total row count, and derives
 * navigation from them. getTotalPageCount rounds totalCount/pageSize up, and getNextPage and
 * hasNextPage compare the current page with it. The static getStartOfPage turns a 1-based page
 * number into a zero-based row offset.
 */
package com.zaldara.esms.risk.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分页辅助组件。
 * 
 *
 */
public class PageComponent<T> implements Serializable {
    private static final long serialVersionUID = 5859907455479273251L;
    /**
     * 默认分页大小设置，可通过外部程序修改其值
     */
    public static int DEFAULT_PAGE_SIZE = 10;
    private int pageSize = DEFAULT_PAGE_SIZE;
    private int currentPageNo = 1;
    /**
     * 当前页的数据结果集合
     */
    private List<T> result;
    /**
     * 数据总条数
     */
    private long totalCount;

    public PageComponent() {
        this(1, 0, DEFAULT_PAGE_SIZE, new ArrayList<T>());
    }

    public PageComponent(int pageSize) {
        this(1, 0, pageSize, new ArrayList<T>());
    }

    /**
     * Stores the list reference as given; page numbers start at 1, and both other constructors
     * delegate here with page 1 and a total of 0.
     */
    public PageComponent(int currentPageNo, long totalCount, int pageSize, List<T> data) {
        this.currentPageNo = currentPageNo;
        this.totalCount = totalCount;
        this.pageSize = pageSize;
        this.result = data;
    }

    public long getTotalCount() {
        return totalCount;
    }

    /**
     * 总页数。
     */
    public long getTotalPageCount() {
        // Rounds up: 25 rows at size 10 give 25/10 = 2, plus 1 for the remainder, so 3; 0 rows
        // give 0. A pageSize of 0 throws ArithmeticException.
        if (totalCount % pageSize == 0)
            return totalCount / pageSize;
        else
            return totalCount / pageSize + 1;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<T> getResult() {
        return result;
    }

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    /**
     * 获得下页的页号,序号从1开始。当前页为尾页时返回-1。
     */
    public int getNextPage() {
        // With 0 rows there are 0 pages, so even page 1 gets -1 here.
        if (getCurrentPageNo() < getTotalPageCount()) {
            return getCurrentPageNo() + 1;
        } else {
            return -1;
        }
    }

    /**
     * 获得上页的页号,序号从1开始。当前页为首页时返回-1。
     */
    public int getPreviousPage() {
        if (getCurrentPageNo() > 1) {
            return getCurrentPageNo() - 1;
        } else {
            return -1;
        }
    }

    /**
     * 是否有下一页
     * 
     * @return boolean
     */
    public boolean hasNextPage() {
        return getCurrentPageNo() < getTotalPageCount();
    }

    /**
     * 是否有上一页
     * 
     * @return boolean
     */
    public boolean hasPreviousPage() {
        return getCurrentPageNo() > 1;
    }

    /**
     * 计算数据起始位置，使用默认分页大小
     * 
     * @param pageNo
     * @return int
     */
    protected static int getStartOfPage(int pageNo) {
        return getStartOfPage(pageNo, DEFAULT_PAGE_SIZE);
    }

    public static int getStartOfPage(int pageNo, int pageSize) {
        // Page 3 of size 10 starts at (3-1)*10 = 20; page 1 starts at 0.
        return (pageNo - 1) * pageSize;
    }
}
