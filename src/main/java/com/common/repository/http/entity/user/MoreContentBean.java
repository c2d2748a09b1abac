/*
 * Holds no data itself. It only groups two nested beans: a message with a jump target, and a set
 * of int verification flags. Only VerifyInfoBean is Serializable, so it is the only one of the two
 * that can travel inside a Serializable extra.
 */
package com.common.repository.http.entity.user;

import java.io.Serializable;

/**
 * Holds the inner beans shared by the "more" page and the certification commands.
 */
public class MoreContentBean {

    /**
     * A message to show and the jump target it links to.
     */
    public static class ItemBean {
        private String message;
        private String jump;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getJump() {
            return jump;
        }

        public void setJump(String jump) {
            this.jump = jump;
        }
    }

    /**
     * Six int status flags, each 0 when never set. It is Serializable, unlike ItemBean.
     */
    public static class VerifyInfoBean implements Serializable {
        private int real_verify_status;
        private int real_work_status;
        private int real_base_auth_status;
        /**
         * Same name as ConfirmLoanBean.real_pay_pwd_status, where 1 marks a trade password as set.
         */
        private int real_pay_pwd_status;
        private int real_bind_bank_card_status;
        private int real_alipay_status;

        public int getReal_verify_status() {
            return real_verify_status;
        }

        public void setReal_verify_status(int real_verify_status) {
            this.real_verify_status = real_verify_status;
        }

        public int getReal_work_status() {
            return real_work_status;
        }

        public void setReal_work_status(int real_work_status) {
            this.real_work_status = real_work_status;
        }

        public int getReal_base_auth_status() {
            return real_base_auth_status;
        }

        public void setReal_base_auth_status(int real_base_auth_status) {
            this.real_base_auth_status = real_base_auth_status;
        }

        public int getReal_pay_pwd_status() {
            return real_pay_pwd_status;
        }

        public void setReal_pay_pwd_status(int real_pay_pwd_status) {
            this.real_pay_pwd_status = real_pay_pwd_status;
        }

        public int getReal_bind_bank_card_status() {
            return real_bind_bank_card_status;
        }

        public void setReal_bind_bank_card_status(int real_bind_bank_card_status) {
            this.real_bind_bank_card_status = real_bind_bank_card_status;
        }

        public int getReal_alipay_status() {
            return real_alipay_status;
        }

        public void setReal_alipay_status(int real_alipay_status) {
            this.real_alipay_status = real_alipay_status;
        }
    }
}
