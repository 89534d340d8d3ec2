/*
 * Models shop categories as a tree held in one static registry keyed by id and shared by every
 * instance. setShopTypes builds the registry from a list and links each entry into its parent's
 * children; findShopType, findRootShopType, getTopShopTypes and getImage then walk the tree
 * through parentId lookups, and return null or an empty list while no registry is set. toIds and
 * toIdsString flatten a subtree into ids.
 */
package com.renronor.model.map.type;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class ShopType implements Serializable {
    private static final long serialVersionUID = -3944945174102086032L;

    private int id;
    private int parentId;
    private int color;
    private String name;
    private String image;
    private List<ShopType> children = new ArrayList<>();

    /**
     * A LinkedHashMap keeps insertion order, which getTopShopTypes follows.
     */
    private static LinkedHashMap<Integer, ShopType> shopTypes;

    public static final int RESTAURANT_ID = 1;
    public static final int ENTERTAINMENT_ID = 80;
    public static final int STORE_ID = 109;
    public static final int BEAUTY_ID = 134;
    public static final int WEDDING_ID = 144;
    public static final int BABY_ID = 160;
    public static final int SPORTS_ID = 169;
    public static final int HOTEL_ID = 191;
    public static final int CAR_ID = 208;
    public static final int SERVICE_ID = 238;
    public static final int FURNISHING_ID = 612;

    /**
     * @return the id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(Integer id) {
        // The Integer is unboxed into an int field, so passing null throws NullPointerException;
        // setParentId behaves the same.
        this.id = id;
    }

    /**
     * @return the parentId
     */
    public Integer getParentId() {
        return parentId;
    }

    /**
     * @param parentId
     *            the parentId to set
     */
    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    /**
     * @return the color
     */
    public int getColor() {
        return color;
    }

    /**
     * @param color
     *            the color to set
     */
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the image, or the nearest ancestor's image if this one has none
     */
    public String getImage() {
        // Climbs through parents until an image is non-null and non-empty, so a child with an
        // empty image inherits its parent's; null comes back once a parentId has no registry
        // entry.
        ShopType current = this;
        do {
            if (current.image != null && current.image.length() > 0) {
                return current.image;
            } else {
                current = findShopType(current.getParentId());
            }
        } while (current != null);
        return null;
    }

    /**
     * @param image
     *            the image to set
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * @return the children
     */
    public List<ShopType> getChildren() {
        return children;
    }

    /**
     * Adds ids depth-first, each child before its own descendants, leaving out this node's id.
     */
    private final void appendIds(List<Integer> ids) {
        for (ShopType st : this.children) {
            ids.add(st.getId());
            st.appendIds(ids);
        }
    }

    /**
     * For node 1 with children 2 (which has child 3) and 4, this returns {2, 3, 4}; node 1 itself
     * is left out.
     */
    public int[] toIds() {
        List<Integer> ids = new ArrayList<>();
        appendIds(ids);
        int[] result = new int[ids.size()];
        for (int j = 0; j < result.length; j++) {
            result[j] = ids.get(j);
        }
        return result;
    }

    /**
     * Unlike toIds, this puts this node's own id first: the same tree gives "1, 2, 3, 4".
     */
    public String toIdsString() {
        List<Integer> ids = new ArrayList<>();
        appendIds(ids);
        StringBuilder builder = new StringBuilder();
        builder.append(this.getId() + "");
        for (Integer id : ids) {
            builder.append(", " + id);
        }
        return builder.toString();
    }

    /**
     * Two passes let a child appear before its parent in the list: the first makes every id
     * findable, the second appends each type to its parent's children. Types whose parent is
     * absent, such as parent 0, are linked nowhere, and children are appended to whatever the
     * lists already hold.
     */
    public static final void setShopTypes(List<ShopType> types) {
        shopTypes = new LinkedHashMap<Integer, ShopType>();
        for (ShopType shopType : types) {
            shopTypes.put(shopType.getId(), shopType);
        }
        for (ShopType type : types) {
            ShopType parent = shopTypes.get(type.getParentId());
            if (parent != null) {
                parent.getChildren().add(type);
            }
        }
    }

    /**
     * Stores the given map as the registry without linking any children.
     */
    public static final void setShopTypes(LinkedHashMap<Integer, ShopType> shopTypes) {
        ShopType.shopTypes = shopTypes;
    }

    public static final LinkedHashMap<Integer, ShopType> getShopTypes() {
        return shopTypes;
    }

    public static final ShopType findShopType(int shopTypeId) {
        if (shopTypes != null) {
            return shopTypes.get(shopTypeId);
        }
        return null;
    }

    /**
     * The root is the last ancestor found, even if its parentId is not 0; null input or no
     * registry gives null.
     */
    public static final ShopType findRootShopType(ShopType shopType) {
        while (shopTypes != null && shopType != null) {
            ShopType parent = findShopType(shopType.parentId);
            if (parent == null) {
                return shopType;
            }
            shopType = parent;
        }
        return null;
    }

    public static final List<ShopType> getTopShopTypes() {
        List<ShopType> top = new ArrayList<ShopType>();
        if (shopTypes != null) {
            for (ShopType type : shopTypes.values()) {
                if (type.getParentId() == 0) {
                    top.add(type);
                }
            }
        }
        return top;
    }

    /**
     * Equality uses id, parentId, color and name; image and children are ignored, as in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ShopType shopType = (ShopType) o;

        if (color != shopType.color)
            return false;
        if (id != shopType.id)
            return false;
        if (parentId != shopType.parentId)
            return false;
        // Names are compared ignoring case, and hashCode hashes the lower-case name to match.
        if (name != null ? !name.equalsIgnoreCase(shopType.name) : shopType.name != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + parentId;
        result = 31 * result + color;
        result = 31 * result + (name != null ? name.toLowerCase(Locale.ROOT).hashCode() : 0);
        return result;
    }

    /**
     * Copies only when the ids match; image and children are kept, and a changed parentId does not
     * move this type between children lists.
     */
    public void sync(ShopType shopType) {
        if (shopType != null && shopType.id == this.id) {
            this.name = shopType.name;
            this.color = shopType.color;
            this.parentId = shopType.parentId;
        }
    }
}
