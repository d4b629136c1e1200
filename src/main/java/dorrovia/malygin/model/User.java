/*
 * Persists an account row in table users with a database-generated id, a username and a password,
 * and exposes only getters.
 */
package dorrovia.malygin.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "users")
public class User {

    /**
     * With IDENTITY generation the database assigns the id on insert, so it stays null on an
     * instance that has not been saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
