/*
 * Spring Data CRUD repository for Tasks whose findAll returns a Collection instead of an Iterable.
 */
package dorrovia.malygin.repository.task;

import java.util.Collection;

import dorrovia.malygin.model.task_page.Tasks;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface TasksRepository extends CrudRepository<Tasks, Long> {

    @Override
    Collection<Tasks> findAll();
}
