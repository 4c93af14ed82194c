/*
 * Passes the text of a successful request to the SearchQueryListener given as target; kind is
 * stored but does not change what onResponse does.
 */
package handlers;

import app.search.SearchQueryListener;

import requests.PendingRequest;

/**
 * The splash request's success listener (kind 16): hands the reply text to its SearchQueryListener.
 */
public final class ResultHandler implements PendingRequest.Listener {
    public final int kind;
    public final Object target;

    public ResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResponse(String text) {
        ((SearchQueryListener) target).deliver(text);
    }
}
