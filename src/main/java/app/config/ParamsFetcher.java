package app.config;

import kotlin.coroutines.Continuation;

import backend.FetchException;

/**
 * fetchParams can throw FetchException, so callers must handle both that and a suspended result.
 */
public interface ParamsFetcher {
    /**
     * Fetches the parameters for the given ids. This is a suspending call that takes a continuation.
     */
    Object fetchParams(String projectId, String appId, Continuation continuation) throws FetchException;
}
