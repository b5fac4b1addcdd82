/*
 * Holds a name and a list of ChildBean entries that each carry only a name, giving a two-level
 * tree of named items.
 */
package com.ixvera.lepin.view.bean.home;

import java.util.List;

public class SceenBean {
    /**
     * The list is stored and returned by reference and is null until setChildBeans runs.
     */
    private List<ChildBean> childBeans;
    private String name;

    public List<ChildBean> getChildBeans() {
        return childBeans;
    }

    public void setChildBeans(List<ChildBean> childBeans) {
        this.childBeans = childBeans;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public static class ChildBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
