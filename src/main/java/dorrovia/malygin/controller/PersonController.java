/*
 * Serves dashboard data as JSON: header boxes, the main graph source, PoStatus rows, main and
 * advanced settings, current and old tasks, and eight channel series. Every handler touches one
 * repository and answers HTTP 200. The GET handlers return findAll of one table. The POST handlers
 * write first and then reread the whole table, so the client gets the full updated list back
 * rather than an echo of its input.
 */
package dorrovia.malygin.controller;

import java.util.Collection;

import dorrovia.malygin.model.homePage.HeaderBox;
import dorrovia.malygin.model.homePage.MainGraphDataSource;
import dorrovia.malygin.model.homePage.PoStatus;
import dorrovia.malygin.model.settingsPage.AdvancedSettings;
import dorrovia.malygin.model.settingsPage.MainSettings;
import dorrovia.malygin.model.task_page.OldTasks;
import dorrovia.malygin.model.task_page.Tasks;
import dorrovia.malygin.repository.homePage.HeaderBoxRepository;
import dorrovia.malygin.repository.homePage.MainGraphDataSourceRepository;
import dorrovia.malygin.repository.homePage.PoStatusRepository;
import dorrovia.malygin.repository.settingsPage.AdvancedSettingsRepository;
import dorrovia.malygin.repository.settingsPage.MainSettingsRepository;
import dorrovia.malygin.repository.task.Channel1Repository;
import dorrovia.malygin.repository.task.Channel2Repository;
import dorrovia.malygin.repository.task.Channel3Repository;
import dorrovia.malygin.repository.task.Channel4Repository;
import dorrovia.malygin.repository.task.Channel5Repository;
import dorrovia.malygin.repository.task.Channel6Repository;
import dorrovia.malygin.repository.task.Channel7Repository;
import dorrovia.malygin.repository.task.Channel8Repository;
import dorrovia.malygin.repository.task.OldTaskRepository;
import dorrovia.malygin.repository.task.TasksRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * The /malygin prefix applies to every handler here, for example GET /malygin/tasks.
 */
@RestController
@RequestMapping(value = "/malygin")
public class PersonController {


    @Autowired
    private MainGraphDataSourceRepository mainGraphDataSourceRepository;
    @Autowired
    private HeaderBoxRepository headerBoxRepository;
    @Autowired
    private PoStatusRepository poStatusRepository;
    @Autowired
    private AdvancedSettingsRepository advancedSettingsRepository;
    @Autowired
    private MainSettingsRepository mainSettingsRepository;
    @Autowired
    private TasksRepository tasksRepository;
    @Autowired
    private OldTaskRepository oldTaskRepository;
    /**
     * The eight channel repositories are used only by getGraph, one per id.
     */
    @Autowired
    private Channel1Repository channel1Repository;
    @Autowired
    private Channel2Repository channel2Repository;
    @Autowired
    private Channel3Repository channel3Repository;
    @Autowired
    private Channel4Repository channel4Repository;
    @Autowired
    private Channel5Repository channel5Repository;
    @Autowired
    private Channel6Repository channel6Repository;
    @Autowired
    private Channel7Repository channel7Repository;
    @Autowired
    private Channel8Repository channel8Repository;

    /**
     * Reads no repository and returns an empty body with status 200 on every call that reaches
     * this handler.
     */
    @RequestMapping(value = "/validate", method = RequestMethod.GET)
    public ResponseEntity validate() {
        return new ResponseEntity(HttpStatus.OK);
    }

    @RequestMapping(value = "/maingraphdatasource", method = RequestMethod.GET)
    public ResponseEntity<Collection<MainGraphDataSource>> getMainGraphDataSource() {
        // The repositories here declare findAll as returning a Collection, so the result goes
        // straight into the typed response.
        return new ResponseEntity<>(mainGraphDataSourceRepository.findAll(), HttpStatus.OK);
    }

    @RequestMapping(value = "/headerboxes", method = RequestMethod.GET)
    public ResponseEntity<Collection<HeaderBox>> getHeaderBox() {
        return new ResponseEntity<>(headerBoxRepository.findAll(), HttpStatus.OK);

    }

    @RequestMapping(value = "/postatus", method = RequestMethod.GET)
    public ResponseEntity<Collection<PoStatus>> getPoStatus() {
        return new ResponseEntity<>(poStatusRepository.findAll(), HttpStatus.OK);

    }

    @RequestMapping(value = "/mainsettings", method = RequestMethod.GET)
    public ResponseEntity<Collection<MainSettings>> getmainsettings() {
        return new ResponseEntity<>(mainSettingsRepository.findAll(), HttpStatus.OK);
    }

    @RequestMapping(value = "/advancessettings", method = RequestMethod.GET)
    public ResponseEntity<Collection<AdvancedSettings>> getadvancessettings() {
        return new ResponseEntity<>(advancedSettingsRepository.findAll(), HttpStatus.OK);
    }

    @RequestMapping(value = "/updateadvancessettings", method = RequestMethod.POST)
    public ResponseEntity<Collection<AdvancedSettings>> updateadvancessettings(@RequestBody Collection<AdvancedSettings> settings) {
        // save on the posted collection stores each element; the reply is a fresh findAll, so it
        // lists every row in the table, including rows that were not posted.
        advancedSettingsRepository.save(settings);
        return new ResponseEntity<>(advancedSettingsRepository.findAll(), HttpStatus.OK);
    }

    @RequestMapping(value = "/addnewtask", method = RequestMethod.POST)
    public ResponseEntity<Collection<Tasks>> addnewtask(@RequestBody Tasks  task) {
        // The whole Tasks table is returned after the save, so the client can replace its list in
        // one step.
        tasksRepository.save(task);
        return new ResponseEntity<>(tasksRepository.findAll(), HttpStatus.OK);
    }

    @RequestMapping(value = "/removetask/{id}", method = RequestMethod.POST)
    public ResponseEntity<Collection<Tasks>> removetask(@PathVariable long id) {
        // Deletes by the path id through a POST and replies with the tasks that remain.
        tasksRepository.delete(id);
        return new ResponseEntity<>(tasksRepository.findAll(), HttpStatus.OK);
    }

    @RequestMapping(value = "/getGraph/{id}", method = RequestMethod.GET)
    public ResponseEntity<Collection> getGraph(@PathVariable long id) {

        // A switch cannot take a long, so the id goes through Math.round to get an int; ids 1 to 7
        // select channels 1 to 7, and any other id, such as 0, -3 or 12, falls to channel 8.
        switch (Math.round(id)){
            case 1:
                return new ResponseEntity<>(channel1Repository.findAll(), HttpStatus.OK);
            case 2:
                return new ResponseEntity<>(channel2Repository.findAll(), HttpStatus.OK);
            case 3:
                return new ResponseEntity<>(channel3Repository.findAll(), HttpStatus.OK);
            case 4:
                return new ResponseEntity<>(channel4Repository.findAll(), HttpStatus.OK);
            case 5:
                return new ResponseEntity<>(channel5Repository.findAll(), HttpStatus.OK);
            case 6:
                return new ResponseEntity<>(channel6Repository.findAll(), HttpStatus.OK);
            case 7:
                return new ResponseEntity<>(channel7Repository.findAll(), HttpStatus.OK);
            default:
                return new ResponseEntity<>(channel8Repository.findAll(), HttpStatus.OK);
        }
    }

    @RequestMapping(value = "/updatemainssettings", method = RequestMethod.POST)
    public ResponseEntity<Collection<MainSettings>> updatemainssettings(@RequestBody Collection<MainSettings> settings) {
        // Same write-then-reread pattern as updateadvancessettings, applied to the main settings
        // table.
        mainSettingsRepository.save(settings);
        return new ResponseEntity<>(mainSettingsRepository.findAll(), HttpStatus.OK);
    }


    @RequestMapping(value = "/tasks", method = RequestMethod.GET)
    public ResponseEntity<Collection<Tasks>> gettasks() {
        return new ResponseEntity<>(tasksRepository.findAll(), HttpStatus.OK);
    }

    @RequestMapping(value = "/oldtasks", method = RequestMethod.GET)
    public ResponseEntity<Collection<OldTasks>> getoldtasks() {
        // Old tasks are only read here; no handler in this controller writes them.
        return new ResponseEntity<>(oldTaskRepository.findAll(), HttpStatus.OK);
    }
}
