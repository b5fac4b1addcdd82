/*
 * Models a three-level category tree. The outer bean has a name and a list of ChildDTOX groups.
 * Each ChildDTOX has a name and a list of ChildDTO leaves, and each leaf adds an integer id and a
 * thumb string. Only leaves carry ids, so code that needs to identify a selection must walk down
 * to a ChildDTO. Any child list can be null, so traversals should check it before iterating.
 */
package com.ixvera.lepin.view.bean.mall;

import java.util.List;

public class CommodityClassificationBean {
    private List<ChildDTOX> child;
    private String name;

    public List<ChildDTOX> getChild() {
        return child;
    }

    public void setChild(List<ChildDTOX> child) {
        this.child = child;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Middle level: it has only a name and its leaf list, with no id, so two groups with the same
     * name cannot be told apart by this class alone.
     */
    public static class ChildDTOX {
        private List<ChildDTO> child;
        private String name;

        public List<ChildDTO> getChild() {
            return child;
        }

        public void setChild(List<ChildDTO> child) {
            this.child = child;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


        /**
         * Leaf level. id is an int that defaults to 0 when unset, so 0 cannot be distinguished
         * from a missing id.
         */
        public static class ChildDTO {
            private int id;
            private String name;
            private String thumb;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }
    }
}
