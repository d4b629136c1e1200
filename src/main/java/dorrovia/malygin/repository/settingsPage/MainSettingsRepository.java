/*
 * Spring Data CRUD repository for MainSettings rows keyed by a Long id.
 */
package dorrovia.malygin.repository.settingsPage;

import java.util.Collection;

import dorrovia.malygin.model.settingsPage.MainSettings;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface MainSettingsRepository extends CrudRepository<MainSettings, Long> {

    /**
     * Overridden only to narrow the return type from Iterable to Collection, so callers can size
     * or stream the rows directly.
     */
    @Override
    Collection<MainSettings> findAll();
}
