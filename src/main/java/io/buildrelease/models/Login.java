/*
 * Two nested setter-filled classes form the login body: fill a LoginForm, then pass it to
 * setLoginForm before Gson writes the outer object.
 */
package io.buildrelease.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of login (POST v1/user/login): {"LoginForm":{"username":..,"password":..}}.
 */
public class Login {

    /**
     * Left null if setLoginForm is never called, and with Gson's default settings the body then
     * has no LoginForm key.
     */
    @SerializedName("LoginForm")
    private LoginForm loginForm;

    public void setLoginForm(LoginForm loginForm) {
        this.loginForm = loginForm;
    }

    public static class LoginForm {

        @SerializedName("username")
        private String username;
        @SerializedName("password")
        private String password;

        public void setUsername(String username) {
            this.username = username;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
