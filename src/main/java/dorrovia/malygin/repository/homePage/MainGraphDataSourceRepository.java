/*
 * Spring Data repository for the main graph data; findAll is narrowed to a Collection so the
 * controller can return it directly.
 */
package dorrovia.malygin.repository.homePage;

import java.util.Collection;

import dorrovia.malygin.model.homePage.MainGraphDataSource;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MainGraphDataSourceRepository extends CrudRepository <MainGraphDataSource, Long> {

    @Override
    Collection<MainGraphDataSource> findAll();


}
