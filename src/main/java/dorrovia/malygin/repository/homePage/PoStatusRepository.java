/*
 * Stores PoStatus rows by Long id; findAll returns a Collection, and the emulator updates single
 * rows by id.
 */
package dorrovia.malygin.repository.homePage;

import java.util.Collection;

import dorrovia.malygin.model.homePage.PoStatus;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface PoStatusRepository extends CrudRepository<PoStatus,Long>{

    @Override
    Collection<PoStatus> findAll();

}
