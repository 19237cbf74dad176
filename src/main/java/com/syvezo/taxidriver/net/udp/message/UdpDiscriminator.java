/*
 * Maps numeric message type codes to the Java types their data decodes into. The static block
 * calls each known message class's register(), and each of those calls back into register() here
 * to fill the shared map. getMessageType() then looks up the codes.
 */
package com.syvezo.taxidriver.net.udp.message;

import java.lang.reflect.Type;
import java.util.HashMap;

public class UdpDiscriminator {

    private static HashMap<Integer, Type> storage = new HashMap<Integer, Type>();

    static {
        ErrorMsg.register();
        AckMsg.register();
        QueryPassengerReturnMsg.register();
        CallTaxiMsg.register();
        TaxiReplyReturnMsg.register();
        QueryUserInfoReturnMsg.register();
        TaxiOrderOperateMsg.register();
        UserRateReturnMsg.register();
        ReportBreachReturnMsg.register();
        DriverLoginReturnMsg.register();
    }

    public static Type getMessageType(Integer typeCode) {
        Type result = storage.get(typeCode);
        // Unknown codes, and a null code, fall back to HelloMsg.class instead of returning null.
        if (result == null) {
            result = HelloMsg.class;
        }
        return result;
    }

    public static void register(Integer typeCode, Type type) {
        storage.put(typeCode, type);
    }

}
