/*
 * Parses a profile response whose user key holds a nested object. Gson builds the nested User
 * class for it, which needs no outer instance because it is static.
 */
package com.ixdelin.unionint.free_ecommerce.Model.UserProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileModelclass {

    /**
     * Null when the response has no user key, so check getUser() before reading any of its fields.
     */
    @SerializedName("user")
    @Expose
    private User user;

    public User getUser() {
        return user;
    }

    /** The customer the token belongs to. */
    public static class User {

        /**
         * All five fields are Strings, and each is null when the payload omits its key.
         */
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("address")
        @Expose
        private String address;
        @SerializedName("phone")
        @Expose
        private String phone;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("gender")
        @Expose
        private String gender;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getGender() {
            return gender;
        }
    }
}
