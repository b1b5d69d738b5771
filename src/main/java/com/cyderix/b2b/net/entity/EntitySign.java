/*
 * Holds four strings: currency, isrule, rulecurrency and ruledays. Each has a plain getter and
 * setter with no parsing, so even the day count and the is-prefixed flag stay text, and all four
 * are null until set.
 */
package com.cyderix.b2b.net.entity;

public class EntitySign {

    private String currency;
    private String isrule;
    private String rulecurrency;
    private String ruledays;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getIsrule() {
        return isrule;
    }

    public void setIsrule(String isrule) {
        this.isrule = isrule;
    }

    public String getRulecurrency() {
        return rulecurrency;
    }

    public void setRulecurrency(String rulecurrency) {
        this.rulecurrency = rulecurrency;
    }

    public String getRuledays() {
        return ruledays;
    }

    public void setRuledays(String ruledays) {
        this.ruledays = ruledays;
    }
}
