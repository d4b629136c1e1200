/*
 * Persists a name/value string pair as a JPA entity with a database-generated id. Every field has
 * a setter, including the id.
 */
package dorrovia.malygin.model.settingsPage;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity
public class MainSettings {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
    private String value;

    public Long getId() {
        return id;
    }

    /**
     * With a non-null id, a Spring Data save treats the entity as existing and merges into that
     * row instead of inserting a new one.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
