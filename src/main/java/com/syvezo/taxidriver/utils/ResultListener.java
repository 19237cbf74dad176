package com.syvezo.taxidriver.utils;

/**
 * Two-way outcome callback: the Object overload carries results, the String overload carries error
 * messages.
 */
public interface ResultListener {
    void onResult(int status, Object response);

    void onResult(int status, String response);
}
