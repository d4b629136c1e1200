/*
 * Spring Data CRUD repository for OldTasks whose findAll returns a Collection instead of an
 * Iterable.
 */
package dorrovia.malygin.repository.task;

import java.util.Collection;

import dorrovia.malygin.model.task_page.OldTasks;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface OldTaskRepository extends CrudRepository<OldTasks, Long> {

    @Override
    Collection<OldTasks> findAll();
}
