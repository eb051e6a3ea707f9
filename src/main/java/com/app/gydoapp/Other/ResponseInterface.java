/*
 * Callback pair that reports an API call's outcome, tagged by its API type.
 */
package com.app.gydoapp.Other;

import com.app.gydoapp.utils.Constants;

public interface ResponseInterface {

    void successResponse(Constants.API_TYPE api_type, Object response, int position);

    void failureResponse(Constants.API_TYPE api_type, String message);
}
