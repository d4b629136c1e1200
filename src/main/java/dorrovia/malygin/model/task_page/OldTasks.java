/*
 * Persists a task name with a database-generated id and exposes only getters, unlike Tasks, which
 * also has setters for both fields.
 */
package dorrovia.malygin.model.task_page;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

@Entity
public class OldTasks {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
