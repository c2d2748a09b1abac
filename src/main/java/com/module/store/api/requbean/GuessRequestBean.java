/*
 * Request parameters holding one integer guess index, which stays at the int default of zero until
 * setGuessIndex runs.
 */
package com.module.store.api.requbean;

import com.common.repository.http.param.BaseRequestBean;

public class GuessRequestBean extends BaseRequestBean {

    private int guessIndex;

    public int getGuessIndex() {
        return guessIndex;
    }

    public void setGuessIndex(int guessIndex) {
        this.guessIndex = guessIndex;
    }
}
