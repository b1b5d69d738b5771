/*
 * Holds a list of check strings plus currency, isrule, rulecurrency, ruleday and signedday as
 * text. Each field has a plain getter and setter with no checks, and the numbers stay strings, so
 * callers must parse them.
 */
package com.cyderix.b2b.net.entity;

import java.util.List;

public class EntitySignHistory {

    /**
     * checks is null, not empty, until setChecks is called. The setter stores the given list
     * itself, so later changes to that list show through getChecks.
     */
    private List<String> checks;
    private String currency;
    private String isrule;
    private String rulecurrency;
    private String ruleday;
    private String signedday;

    public List<String> getChecks() {
        return checks;
    }

    public void setChecks(List<String> checks) {
        this.checks = checks;
    }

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

    public String getRuleday() {
        return ruleday;
    }

    public void setRuleday(String ruleday) {
        this.ruleday = ruleday;
    }

    public String getSignedday() {
        return signedday;
    }

    public void setSignedday(String signedday) {
        this.signedday = signedday;
    }
}
