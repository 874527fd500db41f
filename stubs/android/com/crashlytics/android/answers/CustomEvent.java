// Stand-in for Crashlytics Answers (Fabric): a named custom event.
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {

    /**
     * Ignores eventName, unlike Answers, where it names the event.
     */
    public CustomEvent(String eventName) {
    }
}
