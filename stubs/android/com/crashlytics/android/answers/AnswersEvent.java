// Stand-in for Crashlytics Answers (Fabric): base of the events; Answers logs nothing, so the
// attributes set on an event are not kept.
package com.crashlytics.android.answers;

public abstract class AnswersEvent<T extends AnswersEvent<T>> {

    @SuppressWarnings("unchecked")
    T put(String key, Object value) {
        return (T) this;
    }

    public T putCustomAttribute(String key, String value) {
        return put(key, value);
    }
}
