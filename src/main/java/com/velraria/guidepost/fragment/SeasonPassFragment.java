/*
 * Reuses MyTicketsFragment's display, supplying only the season-pass orders that the order manager
 * returns.
 */
package com.velraria.guidepost.fragment;

import com.velraria.guidepost.model.OrderModel;
import com.velraria.guidepost.type.PassType;

import java.util.List;

public class SeasonPassFragment extends MyTicketsFragment {
    @Override
    public List<OrderModel> fetchOrderFromDb() {
        return app.getOrderManager().getOrders(true, PassType.SEASONPASS);
    }
}
