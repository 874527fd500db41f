/*
 * Builds a fresh map from group titles to lists of answer strings each time getData runs, with the
 * same keys as ExpandableListData. An answer's position in its list matches the question's
 * position under the same title there, so a caller showing question i of a group reads answer i
 * here. Both Account lists hold three entries and both Payments lists hold eight, so the indexes
 * line up. Each call allocates new lists, so edits a caller makes to one returned map do not carry
 * into the next call's result.
 */
package com.meldadex.ISTApp.productList.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableListDataAnswer {

    /**
     * HashMap key iteration order is unspecified, so a screen built from keySet needs its own
     * ordering to keep groups lined up with the question map.
     */
    public static HashMap<String, List<String>> getData() {
        HashMap<String, List<String>> expandableListDetail = new HashMap<String, List<String>>();

        // Three answers in the same order as the three Account questions; the first two texts are
        // identical because the name and business-name questions share one answer.
        List<String> account = new ArrayList<>();
        account.add("You can do this by tapping on the Edit Profile menu option available in the top right corner on the main screen. The menu can be accessed by tapping the three dots on the top right of the main page.");
        account.add("You can do this by tapping on the Edit Profile menu option available in the top right corner on the main screen. The menu can be accessed by tapping the three dots on the top right of the main page.");
        account.add("Sure! You can change the bank account number by tapping on the Edit Profile menu option available in the top right corner on the main screen. The menu can be accessed by tapping the three dots on the top right.");

        // Eight answers: the first four are the same payout-cycle text, one for each of the four
        // repeated payout-cycle questions, followed by one answer each for the missing claim
        // button, transfer in progress, payment options and supported wallets questions.
        List<String> payments = new ArrayList<>();
        // Each answer is one string joined with +, and the embedded \n characters break it into
        // lines, so a view that shows it must allow several lines.
        payments.add("The payments will be transferred to your account as per the following payout cycles :-\n" +"1. For all payments < ₹5000 - The money will be transferred to your bank account within 120 minutes of making a successful transaction on working days (Mon-Sun, 9am-9pm excluding public holidays). \n" +"2. For all payments > ₹5000 - The money will be transferred to your bank account within 3 working days (Mon-Sun, 9am-9pm excluding public holidays).\n" +"\nIf your payment is made on any other time slot, it will be transferred to your account in the next payout slot. Don't worry about it.");
        payments.add("The payments will be transferred to your account as per the following payout cycles :-\n" +"1. For all payments < ₹5000 - The money will be transferred to your bank account within 120 minutes of making a successful transaction on working days (Mon-Sun, 9am-9pm excluding public holidays). \n" +"2. For all payments > ₹5000 - The money will be transferred to your bank account within 3 working days (Mon-Sun, 9am-9pm excluding public holidays).\n" +"\nIf your payment is made on any other time slot, it will be transferred to your account in the next payout slot. Don't worry about it.");
        payments.add("The payments will be transferred to your account as per the following payout cycles :-\n" +"1. For all payments < ₹5000 - The money will be transferred to your bank account within 120 minutes of making a successful transaction on working days (Mon-Sun, 9am-9pm excluding public holidays). \n" +"2. For all payments > ₹5000 - The money will be transferred to your bank account within 3 working days (Mon-Sun, 9am-9pm excluding public holidays).\n" +"\nIf your payment is made on any other time slot, it will be transferred to your account in the next payout slot. Don't worry about it.");
        payments.add("The payments will be transferred to your account as per the following payout cycles :-\n" +"1. For all payments < ₹5000 - The money will be transferred to your bank account within 120 minutes of making a successful transaction on working days (Mon-Sun, 9am-9pm excluding public holidays). \n" +"2. For all payments > ₹5000 - The money will be transferred to your bank account within 3 working days (Mon-Sun, 9am-9pm excluding public holidays).\n" +"\nIf your payment is made on any other time slot, it will be transferred to your account in the next payout slot. Don't worry about it.");
        // Index 4, paired with the question about money deducted without a message or claim
        // button.
        payments.add("Hey! Don't worry! Just wait for up to 120 minutes and your payment will go through. If this does not happen by any chance, we will refund the amount back to the source of payment within the next 7 working days. ");
        payments.add("This means that your payment will safely reach your account. It may take up to 120 minutes during office hours (Mon-Fri, 9am-9pm). In all the other cases, the payment will reach your account during the next office hour slot. See the FAQ on payout cycles for more details.");
        payments.add("You can pay via debit card, credit card, net banking, and wallets");
        payments.add("We are currently supporting the following wallets - OlaMoney, MobiKwik, Freecharge Wallet, Airtel Money, PayZapp and PayUMoney");

        // These three texts follow the order of the three order questions: what the history holds,
        // where to find it, and missing items.
        List<String> order = new ArrayList<>();
        order.add("Your order history gives you a list of all your order you have:\n" +"Placed\n" +"Received\n" +"In the process of being shipped\n" +"In transit\n" +"Pending\n" +"Cancelled\n" +"Transaction receipts");
        order.add("Your history is your footprint on Paytm.\n" +"Click on your user name on the top-right and go to ‘Your Orders’.\n" +"You can view your orders from here and access additional information attached to your orders.");
        order.add("Do not panic if there is a case of Partial order.\n" +"Check your delivery address is mentioned correctly.\n" +"Check the tracking information for the items.\n" +"Check with the courier company on the status.\n" +"You could also write to us at care@paytm.com or reach out to us at Facebook, Twitter or Google + and we’ll be happy to help you. Do not worry about your money as it will remain yours unless you get what you asked for.");

        // Every group title of ExpandableListData has an answer list; the four further groups
        // share the Account questions, so they share its answers.
        expandableListDetail.put("Payments", payments);
        // A single list object serves all five titles from here down, so editing the list through
        // any one of these keys edits it for the others too.
        expandableListDetail.put("Account", account);
        expandableListDetail.put("Something", account);
        expandableListDetail.put("Electronics", account);
        expandableListDetail.put("Housing", account);
        expandableListDetail.put("Family", account);
        return expandableListDetail;
    }

}
