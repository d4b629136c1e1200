/*
 * Overrides findAll to return a Collection rather than an Iterable, so callers can pass the result
 * straight into typed responses.
 */
package dorrovia.malygin.repository.homePage;

import java.util.Collection;

import dorrovia.malygin.model.homePage.HeaderBox;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface HeaderBoxRepository extends CrudRepository<HeaderBox,Long>{
    @Override
    Collection<HeaderBox> findAll();
}
