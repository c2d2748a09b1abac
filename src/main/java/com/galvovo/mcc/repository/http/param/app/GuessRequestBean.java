/*
 * Request parameters with one integer guess index, which stays 0 until setGuessIndex is called.
 */
package com.galvovo.mcc.repository.http.param.app;

import com.galvovo.mcc.repository.http.param.BaseRequestBean;

public class GuessRequestBean extends BaseRequestBean {
    private int guessIndex;



    public int getGuessIndex() {
        return guessIndex;
    }

    public void setGuessIndex(int guessIndex) {
        this.guessIndex = guessIndex;
    }


}
