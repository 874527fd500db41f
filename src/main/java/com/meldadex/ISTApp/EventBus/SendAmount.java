/*
 * Carries a total with an integer-to-integer map; the constructor takes total first, the reverse
 * of field order.
 */
package com.meldadex.ISTApp.EventBus;

import java.util.HashMap;

public class SendAmount {
    public final HashMap<Integer, Integer> hashMap;
    public final Integer total;

    public SendAmount(Integer total, HashMap<Integer, Integer> hashMap) {
        this.hashMap = hashMap;
        this.total = total;
    }
}
