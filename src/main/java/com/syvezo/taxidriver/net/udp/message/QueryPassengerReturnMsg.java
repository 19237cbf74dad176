/*
 * Reply body to a passenger query, holding the query type and the list of order records returned;
 * registered under code 0xB.
 */
package com.syvezo.taxidriver.net.udp.message;

import com.syvezo.taxidriver.model.TaxiOrderRecord;

import java.util.List;

public class QueryPassengerReturnMsg {

    public static final int TYPE_CODE = 0xB;

    public Integer type;

    public List<TaxiOrderRecord> results;

    public static final void register() {
        UdpDiscriminator.register(TYPE_CODE, QueryPassengerReturnMsg.class);
    }

}
