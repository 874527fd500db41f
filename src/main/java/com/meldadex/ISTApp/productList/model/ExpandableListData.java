/*
 * Builds a fresh map from group titles to lists of question strings each time getData is called.
 * The question at index i in a group lines up with the answer at index i under the same title in
 * ExpandableListDataAnswer's map.
 */
package com.meldadex.ISTApp.productList.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableListData {

    /**
     * A HashMap has no fixed key order, so a caller that wants a stable group order must sort or
     * list the keys itself.
     */
    public static HashMap<String, List<String>> getData() {
        HashMap<String, List<String>> expandableListDetail = new HashMap<String, List<String>>();

        List<String> account = new ArrayList<>();
        account.add("How do I add/edit my name ?");
        account.add("How do I add/edit my business name ?");
        account.add("I want to change the bank account in which my payments are credited");

        List<String> payments = new ArrayList<>();
        // The first four Payments entries are the same text, and each has its own matching answer
        // at the same index.
        payments.add("What are Rupiya payout cycles ?");
        payments.add("What are Rupiya payout cycles ?");
        payments.add("What are Rupiya payout cycles ?");
        payments.add("What are Rupiya payout cycles ?");
        payments.add("The money got deducted from the payer's bank account, but I did not get any message and cannot see the claim button");
        payments.add("My transaction invoice shows \"Transfer in progress\" but I haven't received the money in my bank");
        payments.add("What are the payment options available to me?");
        payments.add("What are the supported wallets which I can use to make the payment?");

        List<String> order = new ArrayList<>();
        order.add("What can I find in my transaction history?");
        order.add("Where can I find my transaction history?");
        order.add("I have not received all items/ some items from my order?");


        expandableListDetail.put("Payments", payments);
        expandableListDetail.put("Account", account);
        // The account list object backs "Account" and the next four titles, so a change made
        // through any of these five keys shows under all of them.
        expandableListDetail.put("Something", account);
        expandableListDetail.put("Electronics", account);
        expandableListDetail.put("Housing", account);
        expandableListDetail.put("Family", account);
        return expandableListDetail;
    }

}
