/*
 * Persists one point of a series as a JPA entity: a time label kept as a String and an Integer
 * value, with a database-generated id and getters only.
 */
package dorrovia.malygin.model.homePage;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity
public class MainGraphDataSource {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String time;
    private Integer value;

    public Long getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public Integer getValue() {
        return value;
    }
}
