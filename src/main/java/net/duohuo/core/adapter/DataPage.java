package net.duohuo.core.adapter;

import java.util.List;

import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;

/** The hooks of a paged list (see {@link DataPageAdapter}). */
public final class DataPage {
    private DataPage() {
    }

    /** Called after each page the server answered; page is the number of that page, 1 for the first. */
    public interface OnLoadSuccessCallBack {
        void onLoadSuccess(Task task, int page);
    }

    /** Makes the rows of a page from the server's reply; null or an empty list means no rows. */
    public interface DataBuilder {
        List buildList(Result result, int page);
    }
}
