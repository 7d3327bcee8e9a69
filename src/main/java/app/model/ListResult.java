package app.model;

import java.util.List;

/**
 * One page of a paged server list: the items and the count the server reports with them (the
 * scene log's "total").
 */
public class ListResult {
    public int pageIndex;
    public List datas;
}
