package net.duohuo.magappx.specialcolumn.fragment;

import net.duohuo.magappx.API;

/** The single contents (articles, audios, videos) the user bought; a row opens its content. */
public class BuyContentFragment extends BuyColumnFragment {

    @Override
    protected String url() {
        return API.SpecialColumn.pageBuyContent;
    }
}
